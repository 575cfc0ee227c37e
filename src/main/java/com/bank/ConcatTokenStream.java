/*
 * Joins several parser streams into one token sequence. nextToken reads from the current stream,
 * and when that stream returns null it moves through the array until some stream yields a token or
 * none are left. streamIndex always names the next stream to switch to, so streams[streamIndex -
 * 1] is the current one. close works from the current stream to the last, and concat flattens a
 * chain given as the tail so that chains do not nest.
 */
package com.bank;

import java.io.IOException;
import java.util.ArrayList;

public final class ConcatTokenStream extends TokenStreamBase {
    public boolean pendingCurrent;
    public int streamIndex;
    public final JsonParserStream[] streams;

    /**
     * The array must be non-empty: streams[0] becomes current and the index starts at 1.
     */
    public ConcatTokenStream(JsonParserStream[] streams) {
        this.current = streams[0];
        this.pendingCurrent = false;
        this.streams = streams;
        this.streamIndex = 1;
    }

    @Override
    public final void close() throws IOException {
        // Closes the current stream and then every later one in order; streams already passed over
        // are not closed again here.
        while (true) {
            this.current.close();
            if (this.streamIndex >= this.streams.length) {
                return;
            }
            JsonParserStream[] jsonParserStreamArr = this.streams;
            int i = this.streamIndex;
            this.streamIndex = i + 1;
            this.current = jsonParserStreamArr[i];
        }
    }

    @Override
    public final TokenType nextToken() throws IOException {
        if (this.current == null) {
            return null;
        }
        // When pendingCurrent is set, the current stream's token is returned once more without
        // advancing, and the flag is cleared.
        if (this.pendingCurrent) {
            this.pendingCurrent = false;
            return this.current.currentToken();
        }
        TokenType nextToken = this.current.nextToken();
        // Streams with no tokens are skipped. With three streams where the second is empty,
        // running out of the first moves to the second, gets null again, and then reads from the
        // third.
        if (nextToken == null) {
            do {
                if (this.streamIndex < this.streams.length) {
                    JsonParserStream[] jsonParserStreamArr = this.streams;
                    int i = this.streamIndex;
                    this.streamIndex = i + 1;
                    this.current = jsonParserStreamArr[i];
                    nextToken = this.current.nextToken();
                } else {
                    return null;
                }
            } while (nextToken == null);
        }
        return nextToken;
    }

    @Override
    public final JsonParserStream skipChildren() throws IOException {
        if (this.current.currentToken() != TokenType.START_OBJECT && this.current.currentToken() != TokenType.START_ARRAY) {
            return this;
        }
        // The start token already consumed counts as one open level. For [ { } ] the { raises it
        // to 2, the } lowers it to 1, and the ] brings it to 0 and returns; tokens come through
        // this.nextToken, so a container that spans streams is followed across them.
        int openLevels = 1;
        while (true) {
            TokenType token = nextToken();
            // If all input ends before the container closes, the method returns without error.
            if (token == null) {
                return this;
            }
            if (token.startsContainer) {
                openLevels++;
            } else if (token.endsContainer) {
                openLevels--;
                if (openLevels == 0) {
                    return this;
                }
            } else {
                continue;
            }
        }
    }

    public static ConcatTokenStream concat(TokenStreamFactory.Input head, JsonParserStream tail) {
        // A tail that is not a chain gives a plain two-stream chain; a chain tail has its unread
        // streams spliced in after head.
        if (!(tail instanceof ConcatTokenStream)) {
            return new ConcatTokenStream(new JsonParserStream[]{head, tail});
        }
        ArrayList<JsonParserStream> list = new ArrayList<>();
        list.add(head);
        if (tail instanceof ConcatTokenStream) {
            ((ConcatTokenStream) tail).flattenInto(list);
        } else {
            list.add(tail);
        }
        return new ConcatTokenStream((JsonParserStream[]) list.toArray(new JsonParserStream[list.size()]));
    }

    public final void flattenInto(ArrayList<JsonParserStream> target) {
        // Starting at streamIndex - 1 includes the current stream and all later ones, while
        // streams already finished are dropped; nested chains are expanded recursively.
        for (int i = this.streamIndex - 1; i < this.streams.length; i++) {
            JsonParserStream stream = this.streams[i];
            if (stream instanceof ConcatTokenStream) {
                ((ConcatTokenStream) stream).flattenInto(target);
            } else {
                target.add(stream);
            }
        }
    }
}
