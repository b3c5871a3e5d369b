package com.ab.drinkwaterapp.utils

/**
 * File sizes in binary units; each unit converts an amount of itself to the others.
 */
enum class FileSizeUnit(private val bytes: Long) {
    BYTES(1L),
    KILOBYTES(1024L),
    MEGABYTES(1024L * 1024L);

    /**
     * The product is a Long, so amount must stay below Long.MAX_VALUE / bytes. Example:
     * MEGABYTES.toKilobytes(3) = 3072.0.
     */
    fun toKilobytes(amount: Long): Double = amount * bytes / KILOBYTES.bytes.toDouble()

    fun toMegabytes(amount: Long): Double = amount * bytes / MEGABYTES.bytes.toDouble()
}
