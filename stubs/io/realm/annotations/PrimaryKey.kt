// Stand-in for Realm Java's model annotations (io.realm.annotations); the Store finds rows by @PrimaryKey.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

annotation class RealmClass
