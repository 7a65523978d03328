/*
 * Property delegate that stores each property in the ParseObject under the property's own name.
 */
package com.evletor.apps.picks.models

import com.parse.ParseObject
import kotlin.reflect.KProperty

class ParseDelegate<T> {
    operator fun getValue(parseObj: ParseObject, propertyMetadata: KProperty<*>): T {
        return parseObj.get(propertyMetadata.name) as T
    }

    operator fun setValue(
        parseObj: ParseObject,
        propertyMetadata: KProperty<*>,
        value: Any?) {

        // Assigning null is ignored, so the stored value stays as it was.
        if (value != null) {
            parseObj.put(propertyMetadata.name, value)
        }
    }
}
