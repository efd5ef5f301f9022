package com.vellaza

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.vellaza.appcore.R

/**
 * Asks for a page number and hands it to the shared view model; empty or non-numeric input
 * changes nothing.
 */
class ChangePageDialog(
    private val activity: Activity,
    private val actionSharedViewModel: ActionSharedViewModel,
) {
    fun execute() {
        // Null root: the dialog sets the view's layout params.
        val view = activity.layoutInflater.inflate(R.layout.change_page_dialog, null)
        // Looked up once; the OK listener reads its text when pressed.
        val page = view.findViewById<EditText>(R.id.etb_page)
        AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                page.text.toString().toIntOrNull()?.let {
                    // Any whole number is sent as typed, 1-based, with no range check here.
                    actionSharedViewModel(ActionSharedViewModel.Event.ChangePage(it))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
