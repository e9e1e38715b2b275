/*
 * Turns an Article into a complete standalone HTML page made of the title, the raw article body
 * and an author block. It is styled with CSS from RenderStore, or with a built-in stylesheet when
 * none is stored. The current night-mode setting decides whether the article element starts with
 * the night class. An embedded changeMode script lets the host flip that class later without
 * rebuilding the page. Text fields are HTML-escaped, while the body is inserted as markup.
 */
package fm.yue.android.util;

import android.text.TextUtils;

import fm.yue.android.model.Article;
import fm.yue.android.model.Segment;
import fm.yue.android.prefs.RenderStore;
import fm.yue.android.prefs.SettingStore;
import fm.yue.cache.Logger;

/**
 * 从 Article 对象到 HTML
 */
public class ArticleHtmlBuilder {

    /**
     * Expects a non-null article; its author, tags and text fields may be null.
     */
    public static String buildHtml(Article article) {
        // These defaults apply when the article has no author; an empty avatar gives an img with
        // an empty src.
        String avatar = "";
        String authorName = "(无名)";
        String authorDesc = "";

        // When an author exists, its fields are copied as they are, even if null; escapeHtml later
        // turns null into an empty string.
        if (article.author != null) {
            avatar = article.author.avatar;
            authorName = article.author.penName;
            authorDesc = article.author.intro;
        }

        // Tags are joined as "#" plus content with no separator, so tags "life" and "city" give
        // "#life#city". Null tags are skipped, and a tag whose content is null adds "#null".
        String tagString = "";
        if (article.tags != null && !article.tags.isEmpty()) {
            StringBuilder sb = new StringBuilder(64);
            for (Segment tag: article.tags) {
                if (tag != null) {
                    sb.append("#").append(tag.content);
                }
            }
            if (sb.length() > 0) {
                tagString = sb.toString();
            }
        }

        // A stored stylesheet takes precedence. TextUtils.isEmpty treats both null and "" as
        // missing, which selects the built-in CSS.
        String css = RenderStore.getInstance().getCss();

        // Read once here and used both to pick the fallback CSS and to set the article's initial
        // class.
        boolean isNight = SettingStore.getInstance().isNightMode();
        if (TextUtils.isEmpty(css)) {
            if (isNight) {
                css = "body{margin:0;padding:0;font-family:sans-serif;font-size:16px;word-wrap:break-word;color:#333}.article article,.article nav{max-width:720px;font-size:18px}a{color:#06f;text-decoration:none}.article{background-color:transparent}.article footer,.article header{display:none}.article .logo{position:absolute;top:0;left:0}.article nav{margin:28px auto 30px;padding:0 10px;line-height:22px}.article nav ul{margin:0;padding:0}.article nav li{display:inline-block;list-style:none;margin-right:40px}.article nav a{color:#999}.article article{margin:0 auto;padding:90px 25px 0;line-height:32px}.article article h1{margin:0 0 60px;font-size:27px;font-weight:400;line-height:32px}.article article figure,.article article h2,.article article h3,.article article p{margin:32px 0}.article article h2{font-size:27px}.article article h3{font-size:24px;font-weight:400}.article article h2,.article article h3{text-align:center}.article article figcaption{color:#999;font-size:18px;line-height:20px;font-style:italic;text-align:center}.article article img{max-width:100%}.article article hr{border:0}.article article hr::before{display:block;content:'* * *';line-height:32px;color:#999;font-size:27px;text-align:center}.article article blockquote{margin:0;padding:1px 18px;background-color:#f2f2f2}.article article blockquote p:first-child{margin-top:16px}.article article blockquote p:last-child{margin-bottom:16px}.article .author{text-align:center;margin-top:60px;margin-bottom:90px}.article .author .avatar{display:block;margin:0 auto 8px;height:64px;width:64px;border-radius:50%}.article .author .name{margin:0;font-size:18px;line-height:32px;text-align:center;font-weight:400}.article .author .desc{margin:0;padding:0 18px;color:#999;font-size:18px;line-height:32px}.article .night{background-color:#333;color:#999}.article .night blockquote{background-color:#222}.article .night .author .desc{color:#666}";
            } else {
                css = "body{margin:0;padding:0;font-family:sans-serif;font-size:16px;word-wrap:break-word;color:#333}.article article,.article nav{max-width:720px;font-size:18px}a{color:#06f;text-decoration:none}.article{background-color:transparent}.article footer,.article header{display:none}.article .logo{position:absolute;top:0;left:0}.article nav{margin:28px auto 30px;padding:0 10px;line-height:22px}.article nav ul{margin:0;padding:0}.article nav li{display:inline-block;list-style:none;margin-right:40px}.article nav a{color:#999}.article article{margin:0 auto;padding:90px 25px 0;line-height:32px}.article article h1{margin:0 0 60px;font-size:27px;font-weight:400;line-height:32px}.article article figure,.article article h2,.article article h3,.article article p{margin:32px 0}.article article h2{font-size:27px}.article article h3{font-size:24px;font-weight:400}.article article h2,.article article h3{text-align:center}.article article figcaption{color:#999;font-size:18px;line-height:20px;font-style:italic;text-align:center}.article article img{max-width:100%}.article article hr{border:0}.article article hr::before{display:block;content:'* * *';line-height:32px;color:#999;font-size:27px;text-align:center}.article article blockquote{margin:0;padding:1px 18px;background-color:#f2f2f2}.article article blockquote p:first-child{margin-top:16px}.article article blockquote p:last-child{margin-bottom:16px}.article .author{text-align:center;margin-top:60px;margin-bottom:90px}.article .author .avatar{display:block;margin:0 auto 8px;height:64px;width:64px;border-radius:50%}.article .author .name{margin:0;font-size:18px;line-height:32px;text-align:center;font-weight:400}.article .author .desc{margin:0;padding:0 18px;color:#999;font-size:18px;line-height:32px}.article .night{background-color:#333;color:#999}.article .night blockquote{background-color:#222}.article .night .author .desc{color:#666}";
            }
            // The warning is logged only when Logger is enabled and only when the built-in CSS was
            // used.
            if (Logger.isEnabled()) {
                Logger.getInstance().warn("use inner css");
            }
        }

        // Reserves 12 * 1024 = 12288 chars up front; a larger page simply grows the builder.
        StringBuilder builder = new StringBuilder(12 * 1024);
        // The CSS targets .article, which is the body class, and .article .night, so the night
        // class must sit on the article element inside that body. The title, avatar URL and author
        // texts pass through escapeHtml. article.content is appended unescaped because it already
        // holds markup, and a null content appends the text "null". In the script, changeMode(2)
        // adds the night class to the first article element, and any other argument removes it.
        builder.append("<html>")
                .append("<head>")
                    .append("<meta charset=\"utf-8\">")
                    .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">")
                    .append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">")
                    .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\"/>")
                    .append("<style type=\"text/css\">")
                        .append(css)
                    .append("</style>")
                .append("</head>")
                .append("<body id=\"main\" class=\"article\">")
                    .append("<article ").append(isNight ? "class=\"night\"" : "").append(">")
                            .append("<h1>").append(escapeHtml(article.title)).append("</h1>")
                            .append(article.content)
                            .append("<div class=\"author\">")
                                .append("<img class=\"avatar\" src=\"").append(escapeHtml(avatar)).append("\" alt=\"").append(escapeHtml(authorName)).append("\"/>")
                                .append("<h4 class=\"name\">").append(escapeHtml(authorName)).append("</h4>")
                                .append("<p class=\"desc\">").append(escapeHtml(authorDesc)).append("</p>")
                            .append("</div>")
                    .append("</article>")
                .append("</body>")
                .append("<script type=\"text/javascript\">")
                    .append("function changeMode(e){")
                        .append("if(2==e){")
                            .append("var t=document.querySelector(\"article\");")
                            .append("t.classList.add(\"night\")")
                        .append("}else{")
                            .append("var t=document.querySelector(\"article\");")
                            .append("t.classList.remove(\"night\")")
                        .append("}")
                    .append("}")
                .append("</script>")
                .append("</html>");

        return builder.toString();
    }

    /**
     * Null becomes an empty string. Other text has &, <, >, and quotes encoded by
     * TextUtils.htmlEncode, so "A & B" becomes "A &amp; B".
     */
    private static String escapeHtml(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

}
