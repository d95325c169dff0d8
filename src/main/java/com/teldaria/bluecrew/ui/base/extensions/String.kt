package com.teldaria.bluecrew.ui.base.extensions

import android.util.Patterns

val String.isValidEmail: Boolean
    get() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

// Keeps only digits, drops leading '1's and expects ten remaining digits
val String.isValidPhone: Boolean
    get() {
        val phone = filter { it.isDigit() }
        // "+1 (555) 123-4567" becomes 15551234567, then 5551234567, which has ten digits.
        return phone.dropWhile { it == '1' }.length == 10
    }
