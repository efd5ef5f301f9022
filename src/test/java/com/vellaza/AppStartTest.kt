/*
 * Checks what the application builds when Robolectric creates it: the Dagger component, the Koin
 * definitions, the install's unique id, the splash screen's injection and its start of the main
 * screen, and the static device helpers. Tests read the application through a getter and stop Koin
 * afterwards, so each test sees the application of its own run.
 */
package com.vellaza

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.fenneza.vellaza.R
import com.obsavo.android.helpers.actions.SharedPreferencesCounter
import com.vellaza.appcore.ApplicationBase
import com.vellaza.appcore.SplashscreenActivity
import com.vellaza.appcore.dagger.AppComponent
import com.vellaza.appcore.dagger.DaggerAppComponent
import com.vellaza.appcore.dagger.getDaggerAppComponent
import com.vellaza.core.StaticValues
import com.obsavo.wallpaper_support.dagger.FileManagerModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.obsavo.network.dagger.NetworkModule

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter, not a stored value, so each use reads Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationBase

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun startBuildsTheComponentAndEveryKoinDefinition() {
        val component = getDaggerAppComponent()
        assertTrue(component === app.daggerComponent)
        // Calls every no-argument method of AppComponent by reflection and fails, with the
        // method's name as the message, on any that returns null.
        AppComponent::class.java.methods.filter { it.parameterCount == 0 }.forEach {
            assertNotNull(it.name, it.invoke(component))
        }
        val koin = GlobalContext.get()
        // instanceRegistry is Koin internal API, hence the opt-in above; each registered instance
        // factory yields its bean definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }
        // the twelve of the six modules, and the Application and Context that androidContext adds
        assertEquals(14, definitions.size)
        // Resolves each definition by its primary type and qualifier, so a definition whose
        // dependencies cannot be met fails here.
        definitions.forEach { assertNotNull(koin.get<Any>(it.primaryType, it.qualifier, null)) }
        assertNotNull(koin.get<SharedPreferencesCounter>(named("EXIT_COUNTER")))
        // The app id resource is a string parsed as an int, and it must equal the category id kept
        // in StaticValues.
        assertEquals(app.getString(R.string.id_app).toInt(), StaticValues.AppCategoryId)
    }

    @Test
    fun uniqueAppIdIsKeptPerInstall() {
        val id = app.deviceId_2
        assertEquals(id, getDaggerAppComponent().uniqueAppId)
        // A second component, built separately for the same application, still reports the same
        // id, so the id belongs to the install rather than to one component.
        val another = DaggerAppComponent.builder()
            .application(app)
            .fileModule(FileManagerModule("EasyWallpapers"))
            .networkModule(NetworkModule(StaticValues.ServerAddress, false, 10000L))
            .build()
        assertEquals(id, another.uniqueAppId)
    }

    @Test
    fun splashIsInjectedAndStartsTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        // serversProvider is a private field, so it is read by reflection; identity with the
        // component's provider shows that it was injected from that component.
        val injected = SplashscreenActivity::class.java.getDeclaredField("serversProvider")
            .apply { isAccessible = true }.get(splash)
        assertTrue(injected === getDaggerAppComponent().serversProvider)
        // The splash starts the main screen by its action and finishes itself.
        assertEquals("com.vellaza.motorcycles.itemsList", shadowOf(splash).nextStartedActivity.action)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deviceHelpers() {
        // Robolectric's default screen: 320x470 px at 160 dpi, a diagonal of about 3.55 inches.
        assertEquals(320, ApplicationBase.getScreenSizeInPx()[0])
        assertEquals(400, ApplicationBase.getScreenWidth())
        assertEquals(4, ApplicationBase.getScreenInch())

        val restart = ApplicationBase.getRestartIntent()
        assertEquals(SplashscreenActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Robolectric records started activities instead of launching them, so the same intent
        // comes back as the next started one.
        app.startActivity(restart)
        assertSame(restart, shadowOf(app).nextStartedActivity)

        // getTime gives 24-hour HH:mm: "09:05" and "23:59" match, while "24:00" and "9:05" do not.
        assertTrue(ApplicationBase.getTime().matches(Regex("([01][0-9]|2[0-3]):[0-5][0-9]")))

        assertTrue(ApplicationBase.isOnline())
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(ApplicationBase.isOnline())
    }
}
