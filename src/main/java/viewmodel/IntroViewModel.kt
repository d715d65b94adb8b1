/*
 * Only the requested page can be observed, through selectedPageFlow; lastPage and current change
 * without notice. navigateTo publishes a request, and clearPageSelect resets it to null.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.flow.MutableStateValue
import app.flow.StateValue

/**
 * The intro's page state, shared by the activity and its pages: the last page index, the page
 * on screen, and a page that a page asked to move to (null once handled).
 */
class IntroViewModel : ViewModel() {
    private val selectedPage = MutableStateValue<Int?>(null)

    var lastPage = 0
        private set

    var current = 0
        private set

    val currentPage: Int
        get() = current

    fun setPageCount(lastPageIndex: Int) {
        lastPage = lastPageIndex
    }

    fun setCurrentPage(page: Int) {
        current = page
    }

    /**
     * The state emits only distinct values, as StateValueTest shows, so a second request for the
     * same page without clearing in between emits nothing.
     */
    fun navigateTo(page: Int) {
        selectedPage.value = page
    }

    fun selectedPageFlow(): StateValue<Int?> = selectedPage

    fun clearPageSelect() {
        selectedPage.value = null
    }
}
