// Stand-in for the BlackBerry API.
package net.rim.device.api.system;

public class DeviceInfo {}
