// Stand-ins for Lottie's JsonReader (b_2, here one number) and its exception (a_2) under their R8 names.
package h6

class b_2(val value: Float)

class a_2(message: String) : java.io.IOException(message)
