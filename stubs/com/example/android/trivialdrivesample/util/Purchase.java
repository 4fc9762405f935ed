/*
 * Stand-in for the Play Store in-app billing service: one purchase. The stand-in never makes one.
 */
package com.example.android.trivialdrivesample.util;

public class Purchase {
}
