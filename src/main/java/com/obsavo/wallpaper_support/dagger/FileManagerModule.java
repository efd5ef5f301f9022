/*
 * Dagger module that passes the folder name it was built with, plus the injected Context, to the
 * FileManager it provides. It takes a constructor argument, so it must be handed to
 * AppComponent.Builder.fileModule.
 */
package com.obsavo.wallpaper_support.dagger;

import android.content.Context;

import com.obsavo.wallpaper_support.files.FileManager;

import dagger.Module;
import dagger.Provides;

@Module
public class FileManagerModule {

    private final String folder;

    public FileManagerModule(String folder) {
        this.folder = folder;
    }

    @Provides
    FileManager getFileManager(Context context) {
        return new FileManager(context, folder);
    }
}
