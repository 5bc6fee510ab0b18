/*
 * A Hilt module installed in each activity's component; it declares no bindings.
 */
package com.wz.studio.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class ActivityModule
