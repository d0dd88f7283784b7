/*
 * Two empty StateViewModel subclasses, giving each screen its own type to resolve.
 */
package workspace

import app.ui.common.StateViewModel

// Screens' view models that the app resolves through Koin; their screens' work adds their members.

class WorkspaceViewModel : StateViewModel()

class WorkspaceStateViewModel : StateViewModel()
