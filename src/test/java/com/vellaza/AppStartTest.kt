package com.vellaza

import com.obsavo.android.dagger.DaggerProvider
import com.vellaza.appcore.ApplicationBase
import com.vellaza.appcore.dagger.AppComponent
import com.vellaza.appcore.dagger.getDaggerAppComponent
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyComponentGetterAnswers() {
        val component = getDaggerAppComponent()
        AppComponent::class.java.methods.filter { it.parameterCount == 0 }.forEach {
            assertNotNull(it.name, it.invoke(component))
        }
    }
}
