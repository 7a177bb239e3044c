package cool.app;

/**
 * Declaration order is not numeric order: INVALID_QUESTION (1011) comes before INVALID_EMAIL
 * (1007), and many later groups are shuffled the same way. So ordinal() and values() are never
 * sorted by code, and inserting a constant shifts every later ordinal; match on getCode() instead.
 * Codes are also not unique: 1011 belongs to both INVALID_QUESTION and
 * INTEREST_GROUP_LIMIT_EXCEEDED, so any lookup from a number to a constant has to decide which of
 * the two it returns, for example the first match in values(), which is INVALID_QUESTION. Codes
 * fall into blocks: 1001 to 1013 for invalid tokens, names and similar input, 1104 to 1112 for
 * creation conflicts and limits, 1301 to 1308 for purchases, 1401 to 1417 for account, user,
 * connection and room rules, 1600 for device registration, 1700 to 1710 for uploads, 1800 for
 * downloads, 2000 to 2050 for BAD_ request fields, and 2501 for LOCKED. Gaps inside a block (for
 * example 1014 to 1103) have no constant, and a number outside all blocks maps to nothing.
 */
public enum ErrorCode {

  /**
   * Invalid ID.
   */
  INVALID_ID(1001),

  /**
   * Invalid auth token.
   */
  INVALID_AUTH_TOKEN(1002),

  /**
   * Invalid password recovery token.
   */
  INVALID_PASSWORD_RECOVERY_TOKEN(1003),

  /**
   * Invalid OAuth token.
   */
  INVALID_OAUTH_TOKEN(1004),

  /**
   * Invalid username.
   */
  INVALID_USERNAME(1005),

  /**
   * Invalid password.
   */
  INVALID_PASSWORD(1006),

  /**
   * Invalid question.
   */
  INVALID_QUESTION(1011),

  /**
   * Invalid email address.
   */
  INVALID_EMAIL(1007),

  /**
   * Invalid email address or password.
   */
  INVALID_EMAIL_OR_PASSWORD(1008),

  /**
   * Invalid captcha text.
   */
  INCORRECT_CAPTCHA(1009),

  /**
   * Incorrect chat state.
   */
  INCORRECT_CHAT_STATE(1010),

  /**
   * Exceeded interest group limit.
   */
  INTEREST_GROUP_LIMIT_EXCEEDED(1011),

  /**
   * Interest group name not allowed
   */
  INTEREST_GROUP_NAME_NOT_ALLOWED(1012),

  /**
   * Invalid title.
   */
  INVALID_TITLE(1013),

  /**
   * The user is already being created.
   */
  USER_CREATION_IN_PROGRESS(1104),

  /**
   * User have reached maximum number of followings.
   */
  MAX_FOLLOWINGS_REACHED(1109),

  /**
   * Chat photo has already been created.
   */
  CHAT_PHOTO_ALREADY_CREATED(1110),

  /**
   * Chat video has already been created.
   */
  CHAT_VIDEO_ALREADY_CREATED(1111),

  /**
   * Chat audio has already been created.
   */
  CHAT_AUDIO_ALREADY_CREATED(1112),

  /**
   * The purchase receipt is invalid.
   */
  PURCHASE_INVALID_RECEIPT(1301),

  /**
   * The purchase could not be verified.
   */
  PURCHASE_UNABLE_TO_VERIFY(1302),

  /**
   * The purchase has no valid products.
   */
  PURCHASE_HAS_NO_VALID_PRODUCTS(1303),

  /**
   * The purchase is already registered.
   */
  PURCHASE_ALREADY_EXISTS(1304),

  /**
   * The purchase verification is in progress.
   */
  PURCHASE_VERIFICATION_IN_PROGRESS(1305),

  /**
   * No more super requests.
   */
  NO_MORE_SUPER_REQUESTS(1306),

  /**
   * The action requires Plus.
   */
  PLUS_REQUIRED(1307),

  /**
   * ProductId not found.
   */
  PRODUCT_ID_NOT_FOUND(1308),

  /**
   * Forbidden, account is blocked.
   */
  ACCOUNT_BLOCKED(1401),

  /**
   * Too many requests.
   */
  TOO_MANY_REQUESTS(1402),

  /**
   * Question can not be found.
   */
  NO_QUESTION(1406),

  /**
   * User can not be found.
   */
  NO_USER(1403),

  /**
   * User is deactivated.
   */
  USER_DEACTIVATED(1404),

  /**
   * Sign up error: user already exist.
   */
  USER_ALREADY_EXISTS(1405),

  /**
   * Connection cannot be deleted.
   */
  CONNECTION_CANNOT_BE_DELETED(1407),

  /**
   * Connection already exists.
   */
  CONNECTION_ALREADY_EXISTS(1408),

  /**
   * Connection does not exist.
   */
  CONNECTION_DOESNT_EXIST(1409),

  /**
   * Sign up with email and password is disabled.
   */
  SIGNUP_WITH_EMAIL_DISABLED(1410),

  /**
   * Daily question already exists.
   */
  DAILY_QUESTION_ALREADY_EXISTS(1411),

  /**
   * Operation is not allowed.
   */
  OPERATION_NOT_ALLOWED(1412),

  /**
   * Not invited to the room.
   */
  NOT_INVITED(1413),

  /**
   * User is blocked in the room.
   */
  ROOM_USER_BLOCKED(1414),

  /**
   * Room is full.
   */
  ROOM_FULL(1415),

  /**
   * Already a participant of the room.
   */
  ROOM_ALREADY_PARTICIPANT(1416),

  /**
   * Question creation is not allowed.
   */
  CREATE_QUESTION_DISABLED(1417),

  /**
   * The device is already being registered.
   */
  DEVICE_CREATION_IN_PROGRESS(1600),

  /**
   * Unexpected upload error.
   */
  UPLOAD_ERROR(1700),

  /**
   * Uploading of files is disabled.
   */
  UPLOAD_DISABLED(1701),

  /**
   * The required uploaded file type is not supported.
   */
  UPLOADED_FILE_TYPE_NOT_SUPPORTED(1702),

  /**
   * The size of the file exceeds the maximum size.
   */
  UPLOADED_FILE_SIZE_TOO_LARGE(1703),

  /**
   * The size of the file is below the minimum size.
   */
  UPLOADED_FILE_TOO_SMALL(1710),

  /**
   * The uploaded file type does not match the expected file type.
   */
  UPLOADED_FILE_TYPE_NOT_MATCHED(1704),

  /**
   * The size of the file does not match the expected file size.
   */
  UPLOADED_FILE_SIZE_NOT_MATCHED(1705),

  /**
   * The checksum of the file does not match the expected file checksum.
   */
  UPLOADED_FILE_CHECKSUM_NOT_MATCHED(1706),

  /**
   * The duration of the uploaded audio file exceeds the limit.
   */
  UPLOADED_AUDIO_FILE_DURATION_EXCEEDS_LIMIT(1709),

  /**
   * The duration of the uploaded video file exceeds the limit.
   */
  UPLOADED_VIDEO_FILE_DURATION_EXCEEDS_LIMIT(1707),

  /**
   * Uploaded file not found.
   */
  UPLOADED_FILE_NOT_FOUND(1708),

  /**
   * Unexpected download error.
   */
  DOWNLOAD_ERROR(1800),

  /**
   * Bad request.
   */
  BAD_REQUEST(2000),

  /**
   * Invalid alert state.
   */
  BAD_ALERT_STATE(2001),

  /**
   * Invalid answer view source.
   */
  BAD_ANSWER_VIEW_SOURCE(2035),

  /**
   * Invalid authorization token.
   */
  BAD_AUTH_TOKEN(2002),

  /**
   * Invalid birthday.
   */
  BAD_BIRTHDAY(2003),

  /**
   * Invalid bio.
   */
  BAD_BIO(2039),

  /**
   * Invalid block reason.
   */
  BAD_BLOCK_REASON(2004),

  /**
   * Invalid checksum.
   */
  BAD_CHECKSUM(2005),

  /**
   * Invalid color.
   */
  BAD_COLOR(2040),

  /**
   * Invalid date.
   */
  BAD_DATE(2032),

  /**
   * Invalid device token.
   */
  BAD_DEVICE_TOKEN(2006),

  /**
   * Invalid email.
   */
  BAD_EMAIL(2007),

  /**
   * Invalid filter.
   */
  BAD_FILTER(2037),

  /**
   * Invalid file.
   */
  BAD_FILE(2008),

  /**
   * Invalid filename.
   */
  BAD_FILENAME(2009),

  /**
   * Invalid file size.
   */
  BAD_FILESIZE(2010),

  /**
   * Invalid follow source.
   */
  BAD_FOLLOW_SOURCE(2034),

  /**
   * Invalid Giphy query.
   */
  BAD_GIPHY_QUERY(2038),

  /**
   * Invalid gender.
   */
  BAD_GENDER(2011),

  /**
   * Invalid hashtag.
   */
  BAD_HASHTAG(2033),

  /**
   * Bad, invalid or missing ID.
   */
  BAD_ID(2012),

  /**
   * Invalid IDs.
   */
  BAD_IDS(2013),

  /**
   * Invalid language.
   */
  BAD_LANGUAGE(2036),

  /**
   * Invalid latitude.
   */
  BAD_LATITUDE(2014),

  /**
   * Invalid limit.
   */
  BAD_LIMIT(2015),

  /**
   * Invalid longitude.
   */
  BAD_LONGITUDE(2016),

  /**
   * Invalid MD5 checksum.
   */
  BAD_MD5_CHECKSUM(2017),

  /**
   * Invalid name.
   */
  BAD_NAME(2018),

  /**
   * Invalid OAuth provider.
   */
  BAD_OAUTH_PROVIDER(2019),

  /**
   * Invalid OAuth token.
   */
  BAD_OAUTH_TOKEN(2020),

  /**
   * Invalid offset.
   */
  BAD_OFFSET(2021),

  /**
   * Invalid password.
   */
  BAD_PASSWORD(2022),

  /**
   * Invalid password recovery token.
   */
  BAD_PASSWORD_RECOVERY_TOKEN(2023),

  /**
   * Invalid pattern.
   */
  BAD_PATTERN(2043),

  /**
   * Invalid purchase Android token.
   */
  BAD_PURCHASE_ANDROID_TOKEN(2045),

  /**
   * Invalid purchase iOS receipt.
   */
  BAD_PURCHASE_IOS_RECEIPT(2046),

  /**
   * Invalid question.
   */
  BAD_QUESTION(2024),
  /**
   * Invalid question position.
   */
  BAD_QUESTION_POSITION(2025),

  /**
   * Invalid question media position.
   */
  BAD_QUESTION_MEDIA_POSITION(2048),

  /**
   * Invalid question topic.
   */
  BAD_QUESTION_TOPIC(2044),

  /**
   * Invalid room title.
   */
  BAD_ROOM_TITLE(2050),

  /**
   * Invalid report reason.
   */
  BAD_REPORT_REASON(2026),

  /**
   * Invalid search query.
   */
  BAD_SEARCH_QUERY(2027),

  /**
   * Invalid threshold.
   */
  BAD_THRESHOLD(2041),

  /**
   * Invalid tier.
   */
  BAD_TIER(2028),

  /**
   * Invalid time.
   */
  BAD_TIME(2029),

  /**
   * Invalid URL.
   */
  BAD_URL(2042),

  /**
   * Invalid user group.
   */
  BAD_USER_GROUP(2030),

  /**
   * Invalid username.
   */
  BAD_USERNAME(2031),

  /**
   * Invalid Zodiac.
   */
  BAD_ZODIAC(2047),

  /**
   * Invalid interest group name.
   */
  BAD_INTEREST_GROUP_NAME(2049),

  /**
   * Locked.
   */
  LOCKED(2501);

  /**
   * The numeric code, separate from ordinal(); use it whenever converting to or from a number.
   */
  private final int code;

  /**
   * No range or uniqueness check; any int is accepted.
   */
  ErrorCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
