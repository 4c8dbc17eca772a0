/*
 * Event carrying one int plugin type code, stored as given without any check of its value.
 */
package com.ixrivel.model.event;

public class PlugInClickEvent {

    private int plugin_type;

    public PlugInClickEvent(int plugin_type) {
        this.plugin_type = plugin_type;
    }

    public int getPlugin_type() {
        return plugin_type;
    }

    public void setPlugin_type(int plugin_type) {
        this.plugin_type = plugin_type;
    }
}
