package com.torrovel.starlib.adapters.mymo;

// SKELETON: to be written (issue 7)
public class PluginResult
{
}
