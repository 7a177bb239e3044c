package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Devices @JsonCreator constructor(devices: List<Device>) {

    /**
     * The property annotation gives the device list its "data" key in JSON.
     */
    @JsonProperty("data")
    val devices: List<Device> = devices
}
