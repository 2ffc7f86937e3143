package com.sg.garrobex.entity;

/**
 * Marks a row type that EntityHandleManager builds from one text line through a public
 * (String) constructor.
 */
public interface Entity {
}
