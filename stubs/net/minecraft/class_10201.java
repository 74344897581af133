// Stand-in for the host game's EquipmentModelLoader (class_10201), written for this project; only
// named by an accessor mixin.
package net.minecraft;

public class class_10201 {
}
