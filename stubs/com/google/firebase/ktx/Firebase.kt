// Stands in for firebase-common-ktx's Firebase (not served): the receiver of the products' Kotlin extensions.
package com.google.firebase.ktx

object Firebase
