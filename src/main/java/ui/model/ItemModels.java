/*
 * Groups the data models of element rows: rows, element configs, texts, checkboxes and switches.
 * Each model holds the listener that its view calls back on.
 */
package ui.model;

import android.view.View;

import app.element.ElementBase;

/** The models of element rows. */
public class ItemModels {

    /** A row or element model; a row click goes to its item listener. */
    public static class ElementModel {
        /**
         * Null means clicking the row calls no listener.
         */
        public OnItemClickListener itemClickListener;

        public interface OnItemClickListener {
            void onItemClick(ElementModel model);
        }
    }

    /** A row of up to nine elements. */
    public static class ElementListModel extends ElementModel {
        /**
         * Read through getViewType; the values are not defined in these models.
         */
        public int viewType;
        /**
         * Always nine slots; unused slots stay null, so readers must skip nulls.
         */
        public ElementBase[] elements = new ElementBase[9];
        /**
         * Gets the row model and the id of the clicked element, unlike the row-wide item listener
         * inherited from ElementModel.
         */
        public OnElementClickListener elementClickListener;

        public int getViewType() {
            return viewType;
        }

        public ElementBase[] getElements() {
            return elements;
        }

        public OnElementClickListener getElementClickListener() {
            return elementClickListener;
        }

        public interface OnElementClickListener {
            void onElementClick(ElementModel model, int elementId);
        }
    }

    /** Size (0 wraps the content), alignment rule and view click listener of an element. */
    public static class ElementConfig {
        public int width;
        public int height;
        public int alignRule;
        public OnViewClickListener viewClickListener;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getAlignRule() {
            return alignRule;
        }

        public OnViewClickListener getViewClickListener() {
            return viewClickListener;
        }

        public interface OnViewClickListener {
            void onViewClick(View view);
        }
    }

    /**
     * A text value and a style name. changed is set only through setChanged or the public field.
     */
    public static class TextModel {
        public CharSequence value;
        public String style;
        public boolean changed;

        public void setChanged(boolean changed) {
            this.changed = changed;
        }

        public CharSequence getValue() {
            return value;
        }

        public String getStyle() {
            return style;
        }
    }

    /** A checked state, and who hears when the user changes it. */
    public static class CheckBoxModel {
        /**
         * The current checked state. changed is a separate flag callers raise through setChanged.
         */
        public boolean value;
        public boolean changed;
        public OnCheckedListener listener;

        public void setChanged(boolean changed) {
            this.changed = changed;
        }

        public boolean getValue() {
            return value;
        }

        public OnCheckedListener getListener() {
            return listener;
        }
    }

    /**
     * Shares the checked state, changed flag and listener of CheckBoxModel, so one
     * OnCheckedListener serves both.
     */
    public static class SwitchModel extends CheckBoxModel {
    }

    /**
     * Receives the model along with the new state, so one listener can tell many checkboxes apart.
     */
    public interface OnCheckedListener {
        void onCheckedChanged(CheckBoxModel model, boolean checked);
    }

    /**
     * Has no fields or methods.
     */
    public static class ElementOptions {
    }
}
