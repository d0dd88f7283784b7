package history

/** What an entry of the editor's history did to a layer. */
enum class LayerAction { ADD, REMOVE, UPDATE, VISIBILITY, LOCK_UNLOCK, SHADOW, OUTLINE }
