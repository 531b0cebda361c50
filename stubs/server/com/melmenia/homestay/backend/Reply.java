// Backend stand-in (test code): the reply envelope the landlord platform answers with.
package com.melmenia.homestay.backend;

/**
 * The envelope every endpoint answers: status (0 = success), msg, data, hasMore, nextPage, as the
 * app's ApiBase reads it. A handler returns one of these (or plain data) or throws {@link Failure}.
 */
public class Reply {
    private int status;
    private String msg;
    private Object data;
    private Integer hasMore;
    private String nextPage;

    static Reply ok(Object data, String msg) {
        Reply reply = new Reply();
        reply.data = data;
        reply.msg = msg;
        return reply;
    }

    /** A page of a list: 1-based page number, hasMore 1 and the next page's number while rows remain. */
    static Reply page(java.util.List<?> rows, String page, int size) {
        int number = page == null || !page.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(rows.size(), (number - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Reply reply = ok(new java.util.ArrayList<>(rows.subList(from, to)), "成功");
        reply.hasMore = to < rows.size() ? 1 : 0;
        reply.nextPage = String.valueOf(to < rows.size() ? number + 1 : number);
        return reply;
    }

    static Reply failure(int status, String msg) {
        Reply reply = new Reply();
        reply.status = status;
        reply.msg = msg;
        return reply;
    }

    /** A refused request: answered with status 1 and this message, which the app shows. */
    static class Failure extends RuntimeException {
        Failure(String msg) {
            super(msg);
        }
    }
}
