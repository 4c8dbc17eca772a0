/*
 * Serializable tree of certificate data. The top level holds a type, a text and a list of
 * per-requirement entries, and each entry holds a list of records with a certType code and a list
 * of file URL strings. Every level is a static nested class that also implements Serializable, so
 * the whole graph can be written with Java serialization, for example into an Intent extra.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: BUSINESS
 */

public class EnterCertificate implements Serializable {


    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
     * removing fields changes it, and data serialized before that change then fails to load.
     */
    private String enterCertificateType;
    private String enterCertificateTxt;
    /**
     * Null until set. The list and its elements are stored by reference, not copied.
     */
    private List<EnterCertificateTypeInfoBean> enterCertificateTypeInfo;

    public String getEnterCertificateType() {
        return enterCertificateType;
    }

    public void setEnterCertificateType(String enterCertificateType) {
        this.enterCertificateType = enterCertificateType;
    }

    public String getEnterCertificateTxt() {
        return enterCertificateTxt;
    }

    public void setEnterCertificateTxt(String enterCertificateTxt) {
        this.enterCertificateTxt = enterCertificateTxt;
    }

    public List<EnterCertificateTypeInfoBean> getEnterCertificateTypeInfo() {
        return enterCertificateTypeInfo;
    }

    public void setEnterCertificateTypeInfo(List<EnterCertificateTypeInfoBean> enterCertificateTypeInfo) {
        this.enterCertificateTypeInfo = enterCertificateTypeInfo;
    }

    /**
     * Static, so serializing an entry carries no hidden reference to an EnterCertificate; an inner
     * class would force the outer object to be written too.
     */
    public static class EnterCertificateTypeInfoBean implements Serializable {

        /**
         * requirementId and resourceId default to 0 when never set.
         */
        private int requirementId;
        private int resourceId;
        private List<TicketCertInfosBean> ticketCertInfos;

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getRequirementId() {
            return requirementId;
        }

        public void setRequirementId(int requirementId) {
            this.requirementId = requirementId;
        }

        public List<TicketCertInfosBean> getTicketCertInfos() {
            return ticketCertInfos;
        }

        public void setTicketCertInfos(List<TicketCertInfosBean> ticketCertInfos) {
            this.ticketCertInfos = ticketCertInfos;
        }

        /**
         * Leaf of the tree. certType is an int code whose meanings are not defined in this class.
         */
        public static class TicketCertInfosBean implements Serializable {

            private int certType;
            /**
             * The List assigned here must itself be serializable, such as ArrayList, or writing
             * the object throws NotSerializableException.
             */
            private List<String> fileUrls;

            public int getCertType() {
                return certType;
            }

            public void setCertType(int certType) {
                this.certType = certType;
            }

            public List<String> getFileUrls() {
                return fileUrls;
            }

            public void setFileUrls(List<String> fileUrls) {
                this.fileUrls = fileUrls;
            }
        }
    }


}
