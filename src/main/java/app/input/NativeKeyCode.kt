package app.input

// The native key code occupies the upper 32 bits of the packed value.
fun packKeyCode(nativeKeyCode: Int): Long {
  // The low 32 bits are always zero, so 5 packs to 5 shl 32 = 21474836480.
  return KeyCode.of((nativeKeyCode.toLong() shl 32) or (0L and 0xffffffff))
}

fun unpackKeyCode(keyCode: Long): Int {
  // shr keeps the sign, so a negative native code survives the round trip.
  return (keyCode shr 32).toInt()
}
