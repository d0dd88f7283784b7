package status

/** Work in progress that blocks the editor, with the message shown meanwhile (0: none). */
class Update(@JvmField val messageRes: Int)
