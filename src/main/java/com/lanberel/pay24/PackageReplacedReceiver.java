package com.lanberel.pay24;

/** Receiver that handles app replaced notification the same way as BootReceiver.
 */
public class PackageReplacedReceiver extends BootReceiver {
}
