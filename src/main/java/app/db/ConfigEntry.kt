/*
 * Mutable holder that gives a ConfigSource a name, a spec and a list of values.
 */
package app.db

import sqlite.ConfigSource

class ConfigEntry : ConfigSource {
    /**
     * Reading any of these lateinit fields before it is assigned throws.
     */
    lateinit var name: String
    lateinit var spec: Database.ConfigSpec
    lateinit var values: MutableList<Any>
}
