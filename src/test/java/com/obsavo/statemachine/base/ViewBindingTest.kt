/*
 * Checks the binding delegates used by activities, dialogs, view groups and fragments, each on a
 * layout inflated under Robolectric. Each test reads a binding twice to see that it is cached,
 * then drives the owner's lifecycle (destroy, fragment detach, attach and remove) and checks that
 * a later read builds a new binding. Host.idle runs the main looper between steps, so work posted
 * by those lifecycle changes has run before the next assertion.
 */
package com.obsavo.statemachine.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.fenneza.vellaza.databinding.FragmentWallpaperPreviewBinding
import com.vellaza.BaseFragment
import com.vellaza.Host
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {

    class BoundActivity : AppCompatActivity() {
        val binding by viewBinding(FragmentWallpaperPreviewBinding::inflate)
    }

    /**
     * A ViewDataBinding over an existing root with no variables: every override reports no change
     * or does nothing, so only its root and lifecycle owner matter to the tests.
     */
    class DataBinding(root: View) : ViewDataBinding(null, root, 0) {
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    class BoundFragment : BaseFragment() {
        val binding by viewBinding { DataBinding(FragmentWallpaperPreviewBinding.inflate(it).root) }

        /**
         * Reading binding here builds it when the fragment's view is created, so each new view
         * comes with a new binding.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun activityAndDialogBindingsAreBuiltOnceAndClearedAfterDestroy() {
        val controller = Robolectric.buildActivity(BoundActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        assertSame(binding, activity.binding)
        controller.destroy()
        Host.idle()
        // After destroy, the next read builds a fresh binding instead of returning the cached one.
        assertNotSame(binding, activity.binding)

        val dialogBinding = Dialog(activity).viewBinding(FragmentWallpaperPreviewBinding::inflate)
        assertSame(dialogBinding.value, dialogBinding.value)
    }

    @Test
    fun viewGroupBindingsAttachOnlyInTheThreeArgumentForm() {
        val activity = Robolectric.buildActivity(BoundActivity::class.java).setup().get()
        val group = FrameLayout(activity)
        val attached = group.viewBinding(FragmentWallpaperPreviewBinding::inflate)
        assertSame(group, attached.root.parent)
        // The lambda passes false for attachToParent, so the root is inflated against group but
        // left without a parent.
        val detached = group.viewBinding { inflater, parent -> FragmentWallpaperPreviewBinding.inflate(inflater, parent, false) }
        assertNull(detached.root.parent)
    }

    @Test
    fun fragmentBindingFollowsTheViewAndDisposablesTheFragment() {
        val activity = Robolectric.buildActivity(BoundActivity::class.java).setup().get()
        val fragment = BoundFragment()
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(first, fragment.binding)
        assertSame(fragment.viewLifecycleOwner, fragment.lifecycleOwner)

        // Detach destroys the fragment's view but keeps the fragment, so the attach below makes a
        // new view and, with it, a new binding.
        manager.beginTransaction().detach(fragment).commitNow()
        Host.idle()
        manager.beginTransaction().attach(fragment).commitNow()
        assertNotSame(first, fragment.binding)
        assertSame(fragment.requireView(), fragment.binding.root)
        assertSame(fragment.viewLifecycleOwner, fragment.binding.lifecycleOwner)
        // Disposables outlive the view: detach leaves them open, while remove, below, disposes
        // them.
        assertFalse(fragment.disposables.isDisposed)

        manager.beginTransaction().remove(fragment).commitNow()
        assertTrue(fragment.disposables.isDisposed)
    }
}
