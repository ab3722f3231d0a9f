// Stand-in for Unity LevelPlay's internal class com.unity3d.mediation.LevelPlayAdInfo: only the type
// that unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
