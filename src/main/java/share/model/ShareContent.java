/*
 * Plain mutable holder for a share that has only content: a title, body text, image and content
 * URLs, a share type and a background resource id, all kept in public fields with getters and
 * setters.
 */
package share.model;

/**
 * 
 * NOTE: 用来描述只有内容的分享形式
 *
 */
public class ShareContent {
    public String title;
    public String content;
    public String imageUrl;
    public String contentUrl;
    public int shareType;
	public int bgResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

	public int getBgResId() {
		return bgResId;
	}

	public void setBgResId(int bgResId) {
		this.bgResId = bgResId;
	}

	public void setEventTitle(String eventTitle) {

	}

	public void setDay(String day) {
	}

	public void setDueDate(String dueDate) {
	}
}
