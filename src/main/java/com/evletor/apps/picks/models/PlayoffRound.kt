/*
 * Playoff rounds, each paired with a fixed integer code.
 */
package com.evletor.apps.picks.models

enum class PlayoffRound(val value: Int) {
    NONE(0),
    WILD_CARD_AFC(1),
    WILD_CARD_NFC(2),
    DIVISIONAL_AFC(3),
    DIVISIONAL_NFC(4),
    CHAMP_AFC(5),
    CHAMP_NFC(6),
    SUPER_BOWL(7);

    companion object {
        /**
         * Looks up a round by code, so 5 gives CHAMP_AFC; an unknown code throws
         * NoSuchElementException.
         */
        infix fun fromInt(value: Int) = values().first { it.value == value }
    }
}
