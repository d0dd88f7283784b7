/*
 * Template screens that answer getSharedViewModel with the view model from getViewModel.
 */
package app.template.ui

/** A template screen shown over the home screen, sharing its template view model. */
abstract class BaseHomeFragment : TemplateListFragment() {
    override fun getSharedViewModel(): TemplateSharedViewModel = getViewModel()
}
