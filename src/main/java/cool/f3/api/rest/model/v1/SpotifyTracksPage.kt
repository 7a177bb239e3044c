/*
 * Represents one page of tracks: the tracks under data, plus the paging and summary objects from
 * the same payload.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * pagingResponse is read from the key paging, not from a key matching its name.
 */
class SpotifyTracksPage @JsonCreator constructor(
    @field:JsonProperty("data")
    val data: List<SpotifyTrack>,
    @field:JsonProperty("paging")
    val pagingResponse: PagingResponse,
    @field:JsonProperty("summary")
    val summary: Summary
)
