// Stand-in for com.adjust.sdk.AdjustEventSuccess (Adjust SDK v4): the type of the event-success
// callback. The app reads nothing from it and the offline stand-in never creates one.
package com.adjust.sdk;

public class AdjustEventSuccess {
}
