/*
 * Describes a form as a modal flag, a title and a list of field definitions, where each field has
 * a name plus flags for whether it is required and whether it is shown.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class KFQueryFormModel implements Serializable {

    /**
     * Starts at 1 rather than the int default of 0, so a model whose modal flag was never set
     * reports 1.
     */
    private int formModal = 1;

    private String formTitle;


    private ArrayList<KFQueryFormFieldModel> formList;

    public ArrayList<KFQueryFormFieldModel> getFormList() {
        return formList;
    }

    public int getFormModal() {
        return formModal;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public void setFormList(ArrayList<KFQueryFormFieldModel> formList) {
        this.formList = formList;
    }

    public void setFormModal(int formModal) {
        this.formModal = formModal;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    /**
     * This is a non-static inner class, so every field instance holds a reference to an enclosing
     * KFQueryFormModel and must be created from one, as in outer.new KFQueryFormFieldModel().
     */
    public class KFQueryFormFieldModel implements Serializable {

        private String name;

        /**
         * Both require and show are false until their setters are called.
         */
        private boolean require;

        private boolean show;

        public String getName() {
            return name;
        }


        public boolean isRequire() {
            return require;
        }

        public boolean isShow() {
            return show;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setRequire(boolean require) {
            this.require = require;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
