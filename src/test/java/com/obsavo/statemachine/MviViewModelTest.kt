/*
 * Robolectric tests for MviViewModel and the executors. One checks that events reduce in order and
 * that bindState maps each state, drops nulls and skips repeated values. The other checks that the
 * ThreadExecutor from Koin runs work off the calling thread and that the trampoline executor runs
 * it on that thread. It also checks that UiThread delivers results on the main looper.
 */
package com.obsavo.statemachine

import android.os.Looper
import com.obsavo.viewmodel.executor.ThreadExecutor
import com.obsavo.viewmodel.executor.TrampolineExecutor
import com.obsavo.viewmodel.executor.TrampolinePostExecutionThread
import com.obsavo.viewmodel.executor.UiThread
import com.obsavo.viewmodel.mapNotNull
import com.vellaza.Host
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MviViewModelTest {

    /** Appends each event to the state, so the state tells the order of the events. */
    private class Letters : MviViewModel<String, Char>("", TrampolinePostExecutionThread()) {
        override fun reduce(state: String, event: Char) = state + event
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eventsAreReducedInOrderAndBoundStateIsFiltered() {
        val viewModel = Letters()
        val seen = mutableListOf<Int>()
        // null for one letter; "abc" maps to the same value as "ab"
        viewModel.bindState { state -> state.length.takeIf { it != 1 }?.let { it / 2 } }.observeForever { seen += it }
        viewModel('a')
        viewModel('b')
        viewModel('c')
        assertEquals("abc", viewModel.getCurrentState())
        // The initial empty state gives 0 at once. "a" maps to null and "abc" repeats 1, so
        // neither adds anything, which leaves [0, 1].
        assertEquals(listOf(0, 1), seen)

        // setTestState skips reduce but still reaches bound observers: length 4 maps to 2.
        viewModel.setTestState("wxyz")
        assertEquals("wxyz", viewModel.getCurrentState())
        assertEquals(listOf(0, 1, 2), seen)

        // mapNotNull drops values mapped to null: 2 is removed, while 1 and 3 pass.
        Observable.just(1, 2, 3).mapNotNull { it.takeIf { it != 2 } }.test().assertValues(1, 3)
    }

    @Test
    fun executorsRunWhereTheyShould() {
        val caller = Thread.currentThread()
        // The production executor is taken from the Koin graph, so this test depends on Koin being
        // started for the app.
        val production = GlobalContext.get().get<ThreadExecutor>()
        assertNotSame(caller, threadOf(production))
        assertSame(caller, threadOf(TrampolineExecutor()))

        var delivered: Thread? = null
        // The result is handed to the main looper, so delivered stays null until that callback
        // runs.
        Single.fromCallable { 1 }
            .subscribeOn(production.scheduler)
            .observeOn(UiThread().scheduler)
            .subscribe { _ -> delivered = Thread.currentThread() }
        Host.waitFor { delivered != null }
        assertSame(Looper.getMainLooper().thread, delivered)
    }

    /**
     * blockingGet waits on the calling thread and returns the thread the callable ran on.
     */
    private fun threadOf(executor: ThreadExecutor): Thread =
        Single.fromCallable { Thread.currentThread() }.subscribeOn(executor.scheduler).blockingGet()
}
