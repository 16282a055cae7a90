// Stand-in backend (stubs/server), not the real service: "Notification messages", the
// messages a push points at. The backend's side of a push is Store.addMessage; the app opens the
// pushed message by id (details) and marks it read.
package server;

public final class MessageRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("statistcs/page/notify/message/details", Auth.USER, this::details);
        r.put("statistcs/page/notify/message/read", Auth.USER, this::read);
    }

    /** Query messageId -> MessageDetailsEntity (the message). */
    private Object details(Request req) {
        Store.Message m = own(req);
        return Json.obj("id", m.id, "type", m.type, "title", m.title, "content", m.content,
                "createTime", m.createTime, "isRead", m.read ? 1 : 0);
    }

    /** Query messageId -> String; the message counts as read from now on. */
    private Object read(Request req) {
        Store.Message m = own(req);
        m.read = true;
        return m.id;
    }

    private Store.Message own(Request req) {
        String id = req.query("messageId");
        Store.Message m = id == null ? null : store.messages.get(id);
        if (m == null || !m.userId.equals(req.user().userId)) {
            throw ApiError.notFound("消息不存在");
        }
        return m;
    }
}
