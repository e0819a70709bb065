/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members that
 * UnityManager calls. It shows no real ads and reaches no server.
 */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
