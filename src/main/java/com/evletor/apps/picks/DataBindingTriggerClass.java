package com.evletor.apps.picks;

/**
 * this class have no other purpose but a android databinding compiler trigger
 */
public class DataBindingTriggerClass {
}
