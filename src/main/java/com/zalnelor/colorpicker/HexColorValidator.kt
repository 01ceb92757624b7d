package com.zalnelor.colorpicker

/**
 * Accepts a hex colour written as # and six hex digits, such as #3366CC.
 */
object HexColorValidator {

    private val pattern = Regex("^#[0-9A-Fa-f]{6}$")

    /**
     * Shorthand #RGB, alpha digits and a missing # are all rejected.
     */
    fun isValid(hex: String): Boolean = pattern.matches(hex)
}
