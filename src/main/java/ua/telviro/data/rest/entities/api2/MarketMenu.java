package ua.telviro.data.rest.entities.api2;

/**
 * Top-level wrapper for the market menu response; see the sample below.
 */
public class MarketMenu {



    /**
     * Holds both the id-to-item mapping and the nested url structure.
     */
    public MarketMenuTree tree;
}

/*
{
    "tree": {
        "mapping": {
            "0": {
                "name": "Панталоны",
                "q": "5",
                "icon": "shorts.svg"
            },
            "10": {
                "name": "Гольфы",
                "q": "6",
                "icon": "sokisi.svg"
            },
            "15": {
                "name": "Платья",
                "q": "7",
                "icon": "vestidos.svg"
            }
        },
        "structure": [
            {
                url: 'articulos',
                children: [
                    {
                        "q": "5",
                        "url": "0/articulos"
                    },
                    {
                        "q": "6",
                        "url": "10/articulos"
                    }
                ]
            }
        ]
    }
}
*/
