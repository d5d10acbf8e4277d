// Stand-in for com.adjust.sdk.AdjustEventFailure (Adjust SDK v4): the type of the event-failure
// callback. The app reads nothing from it and the offline stand-in never creates one.
package com.adjust.sdk;

public class AdjustEventFailure {
}
