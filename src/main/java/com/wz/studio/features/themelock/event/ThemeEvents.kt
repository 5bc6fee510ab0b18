/*
 * Message classes for the theme view models; only DeleteListTheme and ShowAllTheme carry data.
 */
package com.wz.studio.features.themelock.event

import com.wz.studio.features.themelock.model.LockTheme

class GetCategoryEvent
class GetThemeDownloadedEvent
class GetThemeUploadEvent
class CreateThemeEvent
class DeleteListTheme(val ids: List<Long>)
class ShowAllTheme(val themes: ArrayList<LockTheme>)
