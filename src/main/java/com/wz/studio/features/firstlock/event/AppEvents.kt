package com.wz.studio.features.firstlock.event

/** The lock state of [packageName] changed; the lists update that app. */
class PackageNeedUpdateEvent(val packageName: String)

/** Publishes the app lists; [reload] reads the installed apps again instead of the loaded list. */
class QueryAllAppEvent(val reload: Boolean)

/** Searches the apps by name; an empty [text] gives no results. */
class SearchAppEvent(val text: String)
