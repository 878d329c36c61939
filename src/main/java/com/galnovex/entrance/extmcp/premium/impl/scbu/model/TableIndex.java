/*
 * A Serializable holder for five String fields. Lombok generates a getter and a setter for each
 * field, and a hand-written toString prints all five.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TableIndex implements Serializable {
    private String id;
    private String pId;
    private String name;
    private String url;
    private String target;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'. For example,
        // id "1" with every other field null gives TableIndex{id='1', pId='null', name='null',
        // url='null', target='null'}.
        return "TableIndex{" +
                "id='" + id + '\'' +
                ", pId='" + pId + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
