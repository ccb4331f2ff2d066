/*
 * Declares an empty package-private class with no members.
 */
package com.valdedor.mobile.lithuanian.keyboard.keyboard;

class KeyboardMarker {
}
