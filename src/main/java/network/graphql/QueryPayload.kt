/*
 * Carries a GraphQL query string and an optional variables map, which Jackson binds to the JSON
 * fields query and variables.
 */
package network.graphql

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class QueryPayload @JsonCreator constructor(

        @JsonProperty("query")
        val query: String,

        @JsonProperty("variables")
        val variables: Map<String, Any>?
)
