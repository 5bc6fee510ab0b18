package com.wz.studio.features.lockapp.event

/** An intruder photo saved at [filePath] while [packageName] was locked; [timestamp] in epoch ms. */
class CaptureImageEvent(val filePath: String, val packageName: String, val timestamp: String)

/** Loads the applied lock theme. */
class GetConfigThemeEvent

/** Checks an entered key (pattern dot indices or PIN digits) against the stored one. */
class CheckPasswordEvent(val input: String)

/** Clears the entered key once the result of its check is handled; the result itself stays. */
class ResetPasswordEvent
