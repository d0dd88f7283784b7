/*
 * Lets the layers package name the editor's LayerItem type directly.
 */
package layers

typealias LayerItem = ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
