/*
 * Models one page of orders with their comments. HasCommentBean holds the paging values and an
 * order list, each OrderListBean may carry a CommentBean, and each CommentBean holds its own list
 * of ReplyInfoBean replies. The nested types are static, so a mapper or caller can construct any
 * level without an enclosing instance. Every field is plain data with no checks, and the list
 * getters return the stored list itself.
 */
package com.ixrivel.model.api;

import java.util.List;

public class HasCommentBean {

    /**
     * last_page and total_count are stored as given; nothing here checks that total_count matches
     * the size of order_list.
     */
    private boolean last_page;
    private int total_count;
    /**
     * Null until set, so callers need to guard before iterating.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public static class OrderListBean {

        /**
         * Null when no CommentBean was set, which is also the state of a freshly built order.
         */
        private CommentBean comment;
        /**
         * The order and its comment each carry an event_id; these are separate fields and nothing
         * keeps them equal.
         */
        private String event_id;
        /**
         * goods_type is an int code that defaults to 0 when unset.
         */
        private int goods_type;
        private String order_id;
        private String poster_url;
        private String title;
        /**
         * use_time is kept as raw text with no date parsing.
         */
        private String use_time;

        public CommentBean getComment() {
            return comment;
        }

        public String getEvent_id() {
            return event_id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        /**
         * Static and nested inside OrderListBean, so it is created independently of any order
         * object.
         */
        public static class CommentBean {

            private String comment_id;
            private String comment_picture;
            private String content;
            private String created_at;
            private String event_id;
            private String event_type;
            private String nickname;
            /**
             * Typed Object rather than String, so it holds whatever value is stored, whether a
             * String, null or another shape; callers must check its runtime type before use.
             */
            private Object profile_pic_url;
            /**
             * score is text, not a number, so sorting or averaging needs parsing first.
             */
            private String score;
            /**
             * The int status defaults to 0 when unset.
             */
            private int status;
            /**
             * Replies are nested only one level deep; a ReplyInfoBean has no list of its own, so
             * deeper threads cannot be represented.
             */
            private List<ReplyInfoBean> reply_info;

            public String getComment_id() {
                return comment_id;
            }

            public String getComment_picture() {
                return comment_picture;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getEvent_id() {
                return event_id;
            }

            public String getEvent_type() {
                return event_type;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getProfile_pic_url() {
                return profile_pic_url;
            }

            public List<ReplyInfoBean> getReply_info() {
                return reply_info;
            }

            public String getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public void setComment_picture(String comment_picture) {
                this.comment_picture = comment_picture;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setEvent_id(String event_id) {
                this.event_id = event_id;
            }

            public void setEvent_type(String event_type) {
                this.event_type = event_type;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setProfile_pic_url(Object profile_pic_url) {
                this.profile_pic_url = profile_pic_url;
            }

            public void setReply_info(List<ReplyInfoBean> reply_info) {
                this.reply_info = reply_info;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Holds one reply as just its text and the nickname attached to it.
             */
            public static class ReplyInfoBean {

                private String content;
                private String nickname;

                public String getContent() {
                    return content;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
